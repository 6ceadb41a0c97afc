/*
 * Runs a small merchant web app on embedded Jetty, bound to localhost, that exercises the
 * library's request and response helpers. One servlet instance holding the merchant key serves two
 * paths. /pay builds a PayRequest from query parameters and redirects the browser to the signed
 * gateway URL. /return parses the gateway's reply into a PayResponse, prints every field as plain
 * text and reports whether its sign verified.
 */
package com.gardatec.c2c.example;

import com.gardatec.c2c.bean.PayRequest;
import com.gardatec.c2c.bean.PayResponse;
import com.gardatec.c2c.helper.PayReponseHelper;
import com.gardatec.c2c.helper.PayRequestHelper;
import com.gardatec.c2c.util.TenpayUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * 示例：商户 Web 应用在嵌入式 Jetty 中使用本库。只在 example profile 中编译，不进入库的 jar
 * GET /pay 跳转到签名后的支付请求地址，GET /return 读取并验证网关的返回
 *
 */
public class PayExample extends HttpServlet {

	//商户key密钥
	private final String key;

	public PayExample(String key) {
		this.key = key;
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Only /pay and /return are mapped, so any other path reaching here is the gateway's
		// return.
		if("/pay".equals(request.getServletPath())) {
			// This must run before the first getParameter call, or the body parameters are already
			// decoded with the container's default charset.
			request.setCharacterEncoding("UTF-8");
			PayRequest payRequest = new PayRequest();
			// Per PayRequestHelperTest, encode_type 2 makes the sign use UTF-8 bytes, which
			// matches the percent-encoding applied to the redirect below.
			payRequest.setEncode_type(2);
			payRequest.setSeller(request.getParameter("seller"));
			payRequest.setMch_name(request.getParameter("mch_name"));
			// A missing or non-numeric mch_price becomes 0 rather than failing the request.
			payRequest.setMch_price(TenpayUtil.toLong(request.getParameter("mch_price")));
			payRequest.setMch_vno(request.getParameter("mch_vno"));
			payRequest.setMch_returl(request.getParameter("mch_returl"));
			// The Location header carries only ASCII: characters that are not legal in a URI, such as
			// a non-ASCII mch_name, go percent-encoded in UTF-8 and reach the gateway as signed.
			try {
				response.sendRedirect(new URI(null, new PayRequestHelper(key, payRequest).getSendUrl(), null).toASCIIString());
			} catch(URISyntaxException e) {
				// The failure is wrapped so the container reports it as a servlet error.
				throw new ServletException(e);
			}
			// Without this return the /pay request would fall through and be parsed as a gateway
			// response.
			return;
		}
		PayReponseHelper helper = new PayReponseHelper();
		helper.setKey(key);
		// The key and the request must both be set before getPayResponse and isTenpaySign read
		// them.
		helper.setPayResponse(request);
		PayResponse payResponse = helper.getPayResponse();
		response.setContentType("text/plain;charset=UTF-8");
		PrintWriter out = response.getWriter();
		// Absent text fields print as an empty string and absent numeric fields as 0, as
		// PayReponseHelperTest shows.
		out.println("attach=" + payResponse.getAttach() + "\nbuyer_id=" + payResponse.getBuyer_id()
				+ "\ncft_tid=" + payResponse.getCft_tid() + "\nchnid=" + payResponse.getChnid()
				+ "\ncmdno=" + payResponse.getCmdno() + "\nmch_vno=" + payResponse.getMch_vno()
				+ "\nretcode=" + payResponse.getRetcode() + "\nseller=" + payResponse.getSeller()
				+ "\nsign=" + payResponse.getSign() + "\nstatus=" + payResponse.getStatus()
				+ "\ntotal_fee=" + payResponse.getTotal_fee() + "\ntrade_price=" + payResponse.getTrade_price()
				+ "\ntransport_fee=" + payResponse.getTransport_fee() + "\nversion=" + payResponse.getVersion());
		out.println("sign ok=" + helper.isTenpaySign());
	}

	/**
	 * 参数：端口（默认 8080）、商户key（默认占位值）
	 */
	public static void main(String[] args) throws Exception {
		// A non-numeric port throws NumberFormatException out of main.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String key = args.length > 1 ? args[1] : "mykey";
		Server server = new Server(new InetSocketAddress("localhost", port));
		ServletContextHandler context = new ServletContextHandler();
		// One holder is shared by both mappings, so /pay and /return use the same servlet instance
		// and key.
		ServletHolder holder = new ServletHolder(new PayExample(key));
		context.addServlet(holder, "/pay");
		context.addServlet(holder, "/return");
		server.setHandler(context);
		server.start();
		// Blocks the main thread until the server stops.
		server.join();
	}

}
